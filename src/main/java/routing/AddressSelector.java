/*
 * Walks a list of address groups one address at a time, tracking a group index and an index within
 * that group. Callers reset to the start, read getCurrentAddress, call advance to step to the next
 * address across group boundaries, or call seekAddress to jump to a known address. hasCurrent
 * reports whether the position is still inside the group list.
 */
package routing;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import endpoint.AddressGroup;

public final class AddressSelector {
  public final int mode;
  public List<AddressGroup> groups;
  public int groupIndex;
  public int addressIndex;

  public AddressSelector(List<AddressGroup> groups, int mode) {
    this.mode = mode;
    if (mode != 2) {
      this.groups = groups;
      return;
    }

    // Only mode 2 turns a null list into an empty one; other modes keep the list as given.
    this.groups = (groups == null) ? Collections.emptyList() : groups;
  }

  public final SocketAddress getCurrentAddress() {
    switch (mode) {
      case 1:
        // Mode 1 reads without a bounds check, so a position past the end throws the list's
        // IndexOutOfBoundsException instead.
        return (SocketAddress) ((AddressGroup) groups.get(groupIndex)).addresses.get(addressIndex);
      default:
        if (!hasCurrent()) {
          throw new IllegalStateException("Index is past the end of the address group list");
        }

        return (SocketAddress) ((AddressGroup) groups.get(groupIndex)).addresses.get(addressIndex);
    }
  }

  public final boolean advance() {
    if (!hasCurrent()) {
      return false;
    }

    AddressGroup group = (AddressGroup) groups.get(this.groupIndex);

    // For example, with groups [[a,b],[c]], (0,0) advances to (0,1), then to (1,0) returning true,
    // then to (2,0) returning false.
    this.addressIndex = this.addressIndex + 1;

    if (this.addressIndex >= group.addresses.size()) {
      this.groupIndex = this.groupIndex + 1;
      this.addressIndex = 0;
      // Moving past the last group leaves groupIndex equal to the group count, so hasCurrent is
      // false afterwards.
      return this.groupIndex < this.groups.size();
    }

    return true;
  }

  public final boolean hasCurrent() {
    switch (mode) {
      case 1:
        return this.groupIndex < this.groups.size();
      default:
        return this.groupIndex < this.groups.size();
    }
  }

  public final void reset() {
    switch (mode) {
      case 1:
        this.groupIndex = 0;
        this.addressIndex = 0;
        return;
      default:
        this.groupIndex = 0;
        this.addressIndex = 0;
        return;
    }
  }

  /**
   * Changes the index to the location of the given address.
   * @param address The address the should be indexed to.
   * @return True if the index was changed, false otherwise.
   */
  public final boolean seekAddress(SocketAddress address) {
    switch (mode) {
      case 1:
        // The first group containing the address wins, and indexOf gives its first equal entry.
        // When nothing matches, the indices stay unchanged.
        for (int i = 0; i < groups.size(); i++) {
          AddressGroup group = groups.get(i);
          int j = group.addresses.indexOf(address);
          if (j == -1) {
            continue;
          }

          groupIndex = i;
          addressIndex = j;
          return true;
        }
        return false;
      default:
        for (int i = 0; i < groups.size(); i++) {
          AddressGroup group = groups.get(i);
          int j = group.addresses.indexOf(address);
          if (j == -1) {
            continue;
          }

          groupIndex = i;
          addressIndex = j;
          return true;
        }
        return false;
    }
  }

  public AddressSelector() {
    mode = 0;
    // The no-argument form uses mode 0 with an empty, mutable list.
    groups = new ArrayList<>();
    groupIndex = 0;
    addressIndex = 0;
  }
}
