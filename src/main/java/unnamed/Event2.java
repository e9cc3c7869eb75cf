/*
 * Immutable event with a nullable integer code and a required payload and priority, compared and
 * hashed by all three fields.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class Event2<T> extends Event<T> {
  public final Integer code;
  public final T payload;
  public final Priority priority;


  public Event2(@Nullable Integer code, T payload, Priority priority) {
    this.code = code;
      // Only payload and priority are checked; null for either throws NullPointerException at
      // construction.
      if (payload==null)
      throw new NullPointerException("Null payload");
    else {
          this.payload = payload;
          if (priority==null)
          throw new NullPointerException("Null priority");
          else {
              this.priority = priority;
          }
      }
  }

  public String toString() {
    return "Event{"
        + "code=" + code
        + ", payload=" + payload
        + ", priority=" + priority
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
      if (!(o instanceof Event)) {
          return false;
      }
      Event2 that = (Event2) o;
      // Two null codes count as equal.
      boolean codeEquals = this.code == null ? that.code == null : this.code.equals(that.code);
      if (codeEquals && payload.equals(that.payload) && priority.equals(that.priority)) {
          return true;
      }
      return false;
  }

  @Override public int hashCode() {
    int h = 1;
    // Each field is folded in by multiplying by 1000003 and XOR-ing its hash; a null code adds 0,
    // so events equal under equals hash alike.
    h *= 1000003;
    h ^= (code == null) ? 0 : this.code.hashCode();
    h *= 1000003;
    h ^= payload.hashCode();
    h *= 1000003;
    h ^= priority.hashCode();
    return h;
  }

}
