// Stand-in for the action sheet library's (not served) item click listener.
package actionsheet;

public interface OnItemClickListener {
    void onItemClick(ActionSheetItem item);
}
