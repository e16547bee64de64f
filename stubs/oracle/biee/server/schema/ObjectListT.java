// Stand-in for the repository schema binding classes, which no registry serves: called members only.
// Its fields are read by reflection, so it holds the one list and nothing else.
package oracle.biee.server.schema;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of repository objects.
 */
public class ObjectListT {

  protected List<ObjectT> objects;

  /**
   * The live list, created on first use.
   */
  public List<ObjectT> getObjects() {
    if (objects == null)
      objects = new ArrayList<ObjectT>();
    return objects;
  }
}
