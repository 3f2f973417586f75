/*
 * Checks each JSON-to-entity converter on a three-element array whose middle element lacks a field
 * that converter needs. That element must be dropped while the two complete ones are kept in
 * order. The inputs use single quotes and unquoted keys, which org.json's lenient parser accepts.
 */
package ru.ralnevo.helper;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ru.ralnevo.model.Article;
import ru.ralnevo.model.Country;
import ru.ralnevo.model.Description;
import ru.ralnevo.model.Entity;
import ru.ralnevo.model.Notification;
import ru.ralnevo.model.Photo;
import ru.ralnevo.model.Tank;

@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    /** Converts [complete, lacking one field, complete] and returns what is kept. */
    private static List<Entity> convert(Converter converter, String complete, String lacking) throws Exception {
        // The brackets build the array text around the elements, as [complete,lacking,complete].
        List<Entity> kept = converter.jarray2entity(new JSONArray("[" + complete + "," + lacking + "," + complete + "]"));
        // Two kept items mean only the middle element was skipped, so get(0) and get(1) are both
        // copies of the complete element.
        assertEquals(2, kept.size());
        return kept;
    }

    @Test
    public void elementLackingAFieldIsSkipped() throws Exception {
        // Taking get(1) checks that the element after the skipped one is still read.
        Country country = (Country) convert(new CountriesConverter(),
                "{id:'1',title:'СССР',image:'u.png'}", "{id:'2',title:'США'}").get(1);
        assertEquals("u.png", country.getUrlImage());

        Tank tank = (Tank) convert(new TanksConverter(),
                "{id:'1',title:'Т-34',image:'b.png',small_image:'s.png',description:'true',photos:'false'}",
                "{id:'2',title:'ИС-2',image:'b.png',small_image:'s.png',description:'true'}").get(0);
        assertEquals("s.png", tank.getUrlSmallImage());
        // The strings 'true' and 'false' are expected back as booleans.
        assertEquals(true, tank.getDescription());
        assertEquals(false, tank.getPhotos());

        assertEquals("История", ((Article) convert(new ArticleConverter(),
                "{id:'1',title:'История'}", "{title:'Без id'}").get(0)).getTitle());
        assertEquals("<p>текст</p>", ((Description) convert(new DescriptionConverter(),
                "{description:'<p>текст</p>'}", "{text:'x'}").get(0)).getDescription());
        assertEquals("o.png", ((Photo) convert(new PhotosConverter(),
                "{id:'1',id_tank:'3',image_original:'o.png',image_800x480:'m.png',image_480:'s.png',image_x150:'t.png'}",
                "{id:'2',id_tank:'3',image_original:'o.png',image_800x480:'m.png',image_480:'s.png'}").get(0)).getImage_original());
        // The string '3' is expected back as the int 3.
        assertEquals(3, ((Notification) convert(new NotificationsConverter(),
                "{count_tank_update:'3'}", "{count:'3'}").get(0)).getCountTankUpdate());
    }
}
