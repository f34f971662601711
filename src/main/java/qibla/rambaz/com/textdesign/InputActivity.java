/*
 * One text field and a Done button serve both adding a text box and editing one. In edit mode
 * onCreate fetches the box from MainActivity's static clipArtList and prefills the field. onClick
 * rejects blank input. It then either updates that box and returns "editedPosition", or returns
 * the new text under "text". MainActivity.editCheck must be set before this screen starts for edit
 * mode to apply.
 */
package qibla.rambaz.com.textdesign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import qibla.rambaz.com.textdesign.ClipartsModule.TextClipArt;

/**
 * Asks for the text of a new box, or, when MainActivity.editCheck is set, changes the text of the
 * box at the "position" extra.
 */
public class InputActivity extends AppCompatActivity implements View.OnClickListener {
    EditText et_text;
    Button btn_done;
    TextClipArt editedClipart;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);
        et_text = (EditText) findViewById(R.id.et_text);
        btn_done = (Button) findViewById(R.id.btn_done);
        btn_done.setOnClickListener(this);
        if (MainActivity.editCheck) {
            // A missing extra means index 0 of clipArtList.
            position = getIntent().getIntExtra("position", 0);
            editedClipart = MainActivity.clipArtList.get(position);
            et_text.setText(editedClipart.tv.getText());
        }
    }

    @Override
    public void onClick(View v) {
        String text = et_text.getText().toString();
        // Whitespace-only input such as "   " counts as empty: the screen stays open and returns
        // nothing.
        if (text.trim().isEmpty()) {
            Toast.makeText(InputActivity.this, "Please enter some text", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent result = new Intent();
        // editedClipart is set only in edit mode, so this test chooses between editing and adding.
        if (editedClipart != null) {
            // The new text goes both to the inner view tv and to the clipart's own setText.
            editedClipart.tv.setText(text);
            editedClipart.setText(text);
            // MainActivity writes mainClipart back at editedPosition.
            MainActivity.mainClipart = editedClipart;
            result.putExtra("editedPosition", position);
        } else {
            result.putExtra("text", text);
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
