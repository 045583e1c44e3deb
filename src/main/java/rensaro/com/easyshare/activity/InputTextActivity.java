/*
 * Lets the user edit one piece of text and hands it back to the caller. The caller passes the
 * current text as "oldtext" and an int "vid". Pressing the right title button puts the trimmed
 * text as "newtext" and the same vid into the launch intent, then finishes with RESULT_OK. The
 * left back button finishes without setting a result.
 */
package rensaro.com.easyshare.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import rensaro.com.easyshare.R;

public class InputTextActivity extends AppCompatActivity {

    private TextView mtxtinput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inputtext);
        setLeftBack();

        init();
        initData();
    }

    private void init() {
        mtxtinput = findViewById(R.id.txt_input);
        TextView mtextview = findViewById(R.id.title_btn_right_text);
        View v = findViewById(R.id.btn_right_button);
        mtextview.setText("完成");
        v.setVisibility(View.VISIBLE);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent resultIntent = InputTextActivity.this.getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("newtext", mtxtinput.getText().toString().trim());
                // vid is echoed back, or 0 if it was absent, so the caller can tell which field
                // was edited.
                bundle.putInt("vid", InputTextActivity.this.getIntent().getIntExtra("vid", 0));
                resultIntent.putExtras(bundle);
                InputTextActivity.this.setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
    }

    private void initData() {
        String text = getIntent().getStringExtra("oldtext");
        mtxtinput.setText(text);
    }

    public void setLeftBack() {
        View v = findViewById(R.id.btn_left_back);
        v.setVisibility(View.VISIBLE);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No setResult is called on this path, so the caller receives RESULT_CANCELED.
                view.setVisibility(View.GONE);
                finish();
            }
        });
    }

    public void setTitleDetail(String text) {
        TextView v = findViewById(R.id.tv_title_name);
        v.setVisibility(View.VISIBLE);
        v.setText(text);
    }
}
