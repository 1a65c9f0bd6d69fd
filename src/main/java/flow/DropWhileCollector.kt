package flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Drops values while the predicate holds; once it first fails, every value is passed on.
internal class DropWhileCollector<T>(
    private val state: Ref.BooleanRef,
    private val collector: FlowCollector<T>,
    private val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (state.element) {
            collector.emit(value)
        } else {
            // The first value failing the predicate is itself emitted and sets state.element.
            if (!predicate(value)) {
                state.element = true
                collector.emit(value)
            }
        }
    }
}
