// Stand-in for the repository schema binding classes, which no registry serves: called members only.
package oracle.biee.server.schema;

/**
 * One repository object, named under its parent's qualified name.
 */
public class ObjectT {

  protected String name;
  protected String parentName;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getParentName() {
    return parentName;
  }

  public void setParentName(String parentName) {
    this.parentName = parentName;
  }
}
