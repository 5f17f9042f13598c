package cn.renletix.wjhfzj.viewmodel

import cn.renletix.module.model.FileInfoWrap

// Called for every scanned file; nothing is done per item.
private suspend fun scanAllFileItem(item: FileInfoWrap) {
}
