/*
 * Five constants for the document kinds a filter can choose from.
 */
package cn.renletix.wjhfzj.ui.dialog;

public enum DocFilterState {
    TXT,
    XLS,
    PDF,
    WORD,
    PPT
}
