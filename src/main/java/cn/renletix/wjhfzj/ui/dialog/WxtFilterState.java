/*
 * Two grouping choices for a list: by group name or by date.
 */
package cn.renletix.wjhfzj.ui.dialog;

public enum WxtFilterState {
    GROUP_NAME,
    GROUP_DATE
}
