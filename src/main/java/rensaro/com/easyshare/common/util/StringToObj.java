package rensaro.com.easyshare.common.util;

import rensaro.com.easyshare.net.DataTransfer;

/**
 * JSON转对象：即DataTransfer.decode
 */
public class StringToObj extends DataTransfer {
}
