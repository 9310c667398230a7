public final class ComponentFactory
{
  private static ComponentFactory instance = new ComponentFactory();

  /**
   * Each call returns a new ComponentBaseImpl and reads no shared state.
   */
  public static ComponentBase create()
  {
    return new ComponentBaseImpl();
  }

  protected ComponentFactory()
  {
  }
}
