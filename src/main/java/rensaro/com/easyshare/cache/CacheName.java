/*
 * Maps each cache category to the string key used to store and look up its entries; value()
 * returns that key. setValue changes the key on the single shared enum constant, so the change is
 * seen everywhere that constant is used.
 */
package rensaro.com.easyshare.cache;

//自定义缓存名称
public enum CacheName {
    //回收
    SAMPLE_SAMPLETYPEID("sample_sampletypeid"),
    SAMPLE_SMODEL("sample_smodel"),
    SAMPLE_VENDOR("sample_vendor"),
    SAMPLE_PICSTRING1("sample_picstring1"),
    SAMPLE_PICSTRING2("sample_picstring2"),
    SAMPLEPRICE_PICSTRING("sampleprice_picstring"),
    SAMPLEISN_PICSTRING("sampleisn_picstring"),
    SAMPLEISNNEW_PICSTRING("sampleisnnew_picstring"),
    DOCUMENTARY_PICSTRING("documentary_picstring"),

   ;
    private String type;

    CacheName(String type) {
        this.type = type;
    }

    public String value() {
        return this.type;
    }

    public void setValue(String type) {
        this.type = type;
    }
}
