// Stand-in for the repository schema binding classes, which no registry serves: called members only.
package oracle.biee.server.schema;

/**
 * A reference to a repository object by its qualified name.
 */
public class RefT {

  protected String qualifiedName;

  public String getQualifiedName() {
    return qualifiedName;
  }

  public void setQualifiedName(String qualifiedName) {
    this.qualifiedName = qualifiedName;
  }
}
