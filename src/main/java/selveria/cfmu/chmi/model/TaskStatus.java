package selveria.cfmu.chmi.model;

/**
 * The status of a task, handed to a TaskStatusListener with the task's id and a message.
 */
public class TaskStatus {
}
