// Stand-in for the action sheet library's (not served) item: its text, its click listener and
// its text colour (0 = not set).
package actionsheet;

public class ActionSheetItem {
    public final String text;
    public final OnItemClickListener listener;
    public int textColor;

    public ActionSheetItem(String text, OnItemClickListener listener) {
        this.text = text;
        this.listener = listener;
    }
}
