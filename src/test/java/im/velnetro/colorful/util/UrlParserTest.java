package im.velnetro.colorful.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlParserTest {

    @Test
    public void appQrCodeLinkGivesItsInfo() {
        // ScanImageActivity.showQrCode 生成的二维码内容
        String info = "{\"type\":2,\"schemeName\":\"im.velnetro.colorful-\",\"data\":{\"rid\":7,\"iid\":3}}";
        UrlParser parser = new UrlParser("http://www.downloads.example/down.html?channel=company&iid=0&info=" + info);
        assertEquals(info, parser.getParam("info"));
        assertEquals("company", parser.getParam("channel"));
    }

    @Test
    public void otherLinkHasNoInfoAndOneWithoutHostIsRefused() {
        // 没有 info：扫描结果当作网页打开
        assertNull(new UrlParser("https://example.com/page").getParam("info"));
        try {
            new UrlParser(":8080/down.html?info=x");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
