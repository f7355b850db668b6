package selveria.cfmu.chmi.controller;

/**
 * A TaskStatusListener as seen through its stub, which runs every call on the event dispatch thread.
 */
public interface TaskStatusListenerStub extends TaskStatusListener {
}
