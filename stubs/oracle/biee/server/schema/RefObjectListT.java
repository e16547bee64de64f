// Stand-in for the repository schema binding classes, which no registry serves: called members only.
// Its fields are read by reflection, so it holds the one list and nothing else.
package oracle.biee.server.schema;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of references to repository objects.
 */
public class RefObjectListT {

  protected List<RefT> refs;

  /**
   * The live list, created on first use.
   */
  public List<RefT> getRefs() {
    if (refs == null)
      refs = new ArrayList<RefT>();
    return refs;
  }
}
