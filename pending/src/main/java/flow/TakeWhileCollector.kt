package flow

import fd.m_2

// Drops values while the predicate holds; once it first fails, every value is passed on.
internal class TakeWhileCollector<T>(
    private val state: m_2,
    private val collector: FlowCollector<T>,
    private val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (state.C) {
            collector.emit(value)
        } else {
            // The first value failing the predicate is itself emitted and sets state.C.
            if (!predicate(value)) {
                state.C = true
                collector.emit(value)
            }
        }
    }
}
