public final class ComponentFactory
{
  private static ComponentFactory instance = new ComponentFactory();

  /**
   * Each call returns a new Component and reads no shared state.
   */
  public static Component create()
  {
    return new Component();
  }

  protected ComponentFactory()
  {
  }
}
