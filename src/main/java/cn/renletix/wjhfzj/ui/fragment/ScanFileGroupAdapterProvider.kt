/*
 * Factory lambda that creates a new SmartAudioGroupAdapter on every call.
 */
package cn.renletix.wjhfzj.ui.fragment

import cn.renletix.wjhfzj.adapter.SmartAudioGroupAdapter

internal val ScanFileGroupAdapterProvider: () -> SmartAudioGroupAdapter = {
    SmartAudioGroupAdapter()
}
