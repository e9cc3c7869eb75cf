/*
 * Graph node for one Firebase component that keeps both the nodes it depends on and the nodes
 * depending on it; hasNoDependencies looks only at the first set.
 */
package unnamed;

import com.google.firebase.components.Component;

import java.util.HashSet;
import java.util.Set;

public class DependencyNode {
  public final Component<?> request;
  public final Set<DependencyNode> dependents = new HashSet<>();
  public final Set<DependencyNode> dependencies = new HashSet<>();

  public DependencyNode(Component<?> request) {
    this.request = request;
  }

  public boolean hasNoDependencies() {
    return dependencies.isEmpty();
  }
}
