/*
 * Reads every public int field of R's nested classes and checks that each has top byte 0x7f, that
 * each class uses one type byte not shared with another class, and that no id repeats.
 */
package com.tordenix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

  @Test
  public void eachTypeHasItsOwnTypeByteAndNoIdRepeats() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> typeBytes = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Set<Integer> ofType = new HashSet<>();
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        // The unsigned shift keeps only the top byte, so 0x7f0a0001 gives 0x7f.
        assertEquals(name, 0x7f, id >>> 24);
        // The shift binds before the &, so 0x7f0a0001 yields the type byte 0x0a.
        ofType.add(id >> 16 & 0xff);
        assertTrue(name + " repeats an id", ids.add(id));
      }
      assertEquals(type.getSimpleName() + " type bytes", 1, ofType.size());
      // addAll returns false only when this class's byte was already collected from an earlier
      // class.
      assertTrue(type.getSimpleName() + " shares a type byte", typeBytes.addAll(ofType));
    }
    assertEquals(6, typeBytes.size());
  }
}
