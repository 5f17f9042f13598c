/*
 * Four time-range filter choices: three fixed day ranges and one custom range.
 */
package cn.renletix.wjhfzj.ui.dialog;

public enum DurationFilterEnum {
    DAY_7_DOWN,
    DAY_7_30,
    DAY_30_UP,
    DAY_CUSTOM
}
