package selveria.cfmu.chmi.log;

/**
 * Hands every caller the one shared Logger.
 */
public final class LoggerAccess {

  private static final Logger LOGGER = new Logger();

  private LoggerAccess() {
  }

  /**
   * @return the shared logger
   */
  public static Logger getLogger() {
    return LOGGER;
  }
}
