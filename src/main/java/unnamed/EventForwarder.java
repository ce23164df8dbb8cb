package unnamed;

/**
 * Pointer handler that passes each envelope to the settable handler, then finishes it; handler
 * must be assigned before the first event.
 */
public final class EventForwarder extends BaseEventHandler implements PointerHandler {
    public Action handler;

    @Override
    public final void handle(EventEnvelope eventEnvelope) {
        this.handler.invoke(eventEnvelope);
        eventEnvelope.finish();
    }
}
