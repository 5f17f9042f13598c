/*
 * Four sort orders that a file filter can select between.
 */
package cn.renletix.wjhfzj.ui.dialog;

public enum FileSortFilterState {
    SMALL_LARGE,
    LARGE_SMALL,
    LEARN_FAR,
    FAR_LEARN
}
