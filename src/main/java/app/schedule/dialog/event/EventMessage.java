package app.schedule.dialog.event;

/**
 * A message on the app's event bus: 1 SDK init, 2 app back in the foreground, 3 app gone to the
 * background.
 */
public class EventMessage {
    public int type;
    /**
     * What this holds depends on type; the constructor accepts any value, null included.
     */
    public Object data;

    public EventMessage(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }
}
