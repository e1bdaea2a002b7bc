package im.velnetro.colorful.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinyinUtilTest {

    @Test
    public void chineseGivesInitialsLatinStaysAndOtherCharactersFallToHash() {
        assertEquals("ZSF", PinyinUtil.toPinyinInitials(" 张三丰 "));
        assertEquals("Tom", PinyinUtil.toPinyinInitials("Tom"));
        assertEquals("L1a", PinyinUtil.toPinyinInitials("李1a"));
        // 非 ASCII 又不是汉字的字符被略去，什么都不剩时归入 #
        assertEquals("#", PinyinUtil.toPinyinInitials("\u263A\u263A"));
    }
}
