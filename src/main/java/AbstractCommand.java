/**
 * Implements six SubCommand getters, each returning its protected field as stored; the empty
 * constructor assigns nothing, so every getter returns null until a subclass sets the field.
 */
public abstract class AbstractCommand
  implements SubCommand
{
  protected String command;
  protected String[] aliases;
  protected String[] permissionNodes;
  protected String usage;
  protected String description;
  protected AccessRule permission;

  public AbstractCommand() {}

  @Override
  public String getCommand()
  {
    return command;
  }

  @Override
  public String[] getAliases()
  {
    return aliases;
  }

  @Override
  public String[] getPermissionNodes()
  {
    return permissionNodes;
  }

  @Override
  public String getUsage()
  {
    return usage;
  }

  @Override
  public String getDescription()
  {
    return description;
  }

  @Override
  public AccessRule getPermission()
  {
    return permission;
  }
}
