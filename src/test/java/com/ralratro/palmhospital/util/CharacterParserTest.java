package com.ralratro.palmhospital.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralratro.palmhospital.obj.SortModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CharacterParserTest {

    @Test
    public void pinyinOfCharactersAtTheEdgesOfTheTable() {
        CharacterParser parser = CharacterParser.getInstance();
        assertEquals("a", parser.convert("啊"));    // first character of the table
        assertEquals("ao", parser.convert("澳"));   // last character of "ao" ...
        assertEquals("ba", parser.convert("芭"));   // ... and the first of "ba"
        assertEquals("zuo", parser.convert("座"));  // last character of the first level
        // convert gives null for characters outside the first-level table and for non-Chinese
        // input.
        assertNull(parser.convert("亍"));           // second level: not in the table
        assertNull(parser.convert("亳"));
        assertNull(parser.convert("a"));

        // getSelling keeps what convert can't map: the digit stays in "nanjing2lu", and 亳 stays in
        // "亳zhou".
        assertEquals("nanjing2lu", parser.getSelling("南京2路"));
        assertEquals("亳zhou", parser.getSelling("亳州"));
    }

    @Test
    public void comparatorSortsByLetterWithHashLast() {
        List<SortModel> cities = new ArrayList<>();
        for (String letter : new String[]{"#", "S", "A", "#", "B"}) {
            SortModel m = new SortModel();
            m.setSortLetters(letter);
            cities.add(m);
        }
        // "#" sorts after every letter.
        Collections.sort(cities, new PinyinComparator());
        List<String> letters = new ArrayList<>();
        for (SortModel m : cities) {
            letters.add(m.getSortLetters());
        }
        assertEquals(Arrays.asList("A", "B", "S", "#", "#"), letters);
    }
}
