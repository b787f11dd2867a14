// Stand-in for the action sheet library's (not served) shared settings object: the two int
// settings r and f its callers set.
package actionsheet;

public class ActionSheetSettings {
    private static final ActionSheetSettings INSTANCE = new ActionSheetSettings();

    public int r;
    public int f;

    public static ActionSheetSettings getInstance() {
        return INSTANCE;
    }
}
