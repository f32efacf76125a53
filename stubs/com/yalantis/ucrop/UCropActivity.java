// Stand-in for the uCrop image-cropping library's crop screen (com.yalantis.ucrop.UCropActivity; not on Maven
// Central): an empty activity, so the app's lifecycle tracker can recognise it. It crops nothing.
package com.yalantis.ucrop;

import androidx.appcompat.app.AppCompatActivity;

public class UCropActivity extends AppCompatActivity {
}
