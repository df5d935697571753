/*
 * Value type for a permission result, for a single permission or combined from a list. The list
 * constructor runs three blocking RxJava passes over the list. Mapped entries are collected into
 * one string for name. granted holds only if every entry passes, and the rationale flag holds if
 * any entry passes. equals, hashCode and toString cover all three fields.
 */
package unnamed;

import com.tbruyelle.rxpermissions2.Permission$1;
import com.tbruyelle.rxpermissions2.Permission$2;
import com.tbruyelle.rxpermissions2.Permission$3;
import com.tbruyelle.rxpermissions2.Permission$4;

import io.reactivex.Observable;

import java.util.List;

public class Permission {
  public final String name;
  public final boolean granted;
  public final boolean shouldShowRationale;


  public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
    this.name = name;
    this.granted = granted;
    this.shouldShowRationale = shouldShowRequestPermissionRationale;
  }

  public Permission(List<Permission> permissions) {
    // blockingGet makes the constructor wait on the calling thread for each of the three passes.
    name = Observable.fromIterable(permissions)
        .map(new Permission$2(this))
        .collectInto(new StringBuilder(), new Permission$1(this))
        .blockingGet().toString();

    // all on an empty list gives true and any gives false, so an empty list yields granted true
    // and no rationale.
    granted = Observable.fromIterable(permissions)
        .all(new Permission$3(this))
        .blockingGet();

    shouldShowRationale = Observable.fromIterable(permissions)
        .any(new Permission$4(this))
        .blockingGet();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Permission that = (Permission) o;

    return granted == that.granted
        && shouldShowRationale == that.shouldShowRationale
        && name.equals(that.name);

  }

  @Override
  public int hashCode() {
    int result = name.hashCode();
    // A 31-multiplier mix of the name hash, then granted, then rationale, each flag counted as 1
    // or 0.
    result = 31 * result + (granted ? 1 : 0);
    result = 31 * result + (shouldShowRationale ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Permission{" +
        "name='" + name + '\'' +
        ", granted=" + granted +
        ", shouldShowRequestPermissionRationale=" + shouldShowRationale +
        '}';
  }
}
