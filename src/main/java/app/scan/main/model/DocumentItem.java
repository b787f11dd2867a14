/*
 * Plain data for one list row, filled from a Book row in DocumentActivity2, where the tag column
 * lands in type and targert in target; checked is not filled from the row.
 */
package app.scan.main.model;

/**
 * One saved Book row as the documents list shows it.
 */
public class DocumentItem {
    public String imagePath;
    public String title;
    public String description;
    public int type;
    public int target;
    public int result;
    public String resultStr;
    public boolean checked;
}
