package flow

import kotlinx.coroutines.flow.Flow

/** Collects the flow, handing each value to [block]; suspends as long as the flow runs. */
suspend fun <T> Flow<T>.observe(block: (T) -> Unit) = collect { block(it) }
