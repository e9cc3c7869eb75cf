/*
 * Pool resetter that clears a List, so a list taken from the pool again starts out empty.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.bumptech.glide.util.pool.FactoryPools;

import java.util.List;

public class ListClearingAdapter implements FactoryPools.Resetter {

  @Override
  public void reset(@NonNull Object object) {
    ((List) object).clear();
  }
}
