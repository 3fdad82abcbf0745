/*
 * Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.zbar.ZBarView (jcenter only, not served here;
 * the real view decodes camera frames with zbar's native library). Every frame holds the code
 * whose text is the system property mesh.scan.text (default "MESH-0001"); an empty value means
 * frames hold no code.
 */
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import net.sourceforge.zbar.Symbol;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String processData() {
        String text = System.getProperty("mesh.scan.text", "MESH-0001");
        return TextUtils.isEmpty(text) ? null : Symbol.found(text).getData();
    }
}
