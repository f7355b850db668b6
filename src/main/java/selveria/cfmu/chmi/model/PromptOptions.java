package selveria.cfmu.chmi.model;

/**
 * The options offered with a message that prompts the user for a choice.
 */
public class PromptOptions {
}
