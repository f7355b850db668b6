package selveria.cfmu.chmi.model;

/**
 * The choices the user made in answer to a message.
 */
public class PromptChoices {
}
