package wordml.model;

import wordml.Exportable;

/**
 * Content of a comment.
 * */
public interface CommentContent extends Exportable{
}
