/*
 * Adds copy to CommentContent; copy is declared to return plain CommentContent.
 */
package wordml.model;

/**
 * Comment, footnote or endnote content that can copy itself.
 */
public interface CopyableContent extends CommentContent {

	public CommentContent copy();

}
