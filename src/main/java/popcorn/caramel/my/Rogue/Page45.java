/*
 * Shows a page of six choice buttons and sends each one to another page. onCreate reads gold,
 * gems, weapon and armor from the "MyCondition" preferences once, so the enabled states reflect
 * what was stored when the page was built. The options menu returns to Page1, opens PageX10, or
 * copies each "2"-suffixed backup key over its live key and then opens Page74. The back key sends
 * the whole task to the background instead of closing the page.
 */
package popcorn.caramel.my.Rogue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class Page45 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page45);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Button choice = findViewById(R.id.p33);

        // An unset weapon reads as an empty string, which matches neither weapon name tested
        // below.
        SharedPreferences pref = getSharedPreferences("MyCondition", MODE_PRIVATE);
        int GoldCount = pref.getInt("goldCount", 0);
        String Weapon = pref.getString("WeaponStat","");

        // p33 needs at least 10 gold and a weapon of "None" or "Wooden Spike". With 9 gold it is
        // disabled, and with 15 gold and "None" it is enabled. With 15 gold and any other weapon,
        // no setEnabled call is made, so the button keeps the state the layout gave it.
        if(GoldCount <= 9) {
            choice.setEnabled(false);
        } else if(GoldCount >= 10){
            if (Weapon.equals("None") || Weapon.equals("Wooden Spike")){
                choice.setEnabled(true);
            }
        }

        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If a Page48 already exists lower in the task, CLEAR_TOP finishes every activity
                // above it instead of stacking a second copy.
                Intent nextPage = new Intent(Page45.this, Page48.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        choice = findViewById(R.id.p34);

        pref = getSharedPreferences("MyCondition", MODE_PRIVATE);
        GoldCount = pref.getInt("goldCount", 0);
        String Armor = pref.getString("ArmorStat","");

        // p34 follows the same pattern with a 20 gold threshold and needs the armor to read
        // "None". With 19 gold it is disabled, and with 20 gold and other armor it is left as laid
        // out.
        if(GoldCount <= 19) {
            choice.setEnabled(false);
        } else if(GoldCount >= 20){
            if (Armor.equals("None")){
                choice.setEnabled(true);
            }
        }

        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page45.this, Page49.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        choice = findViewById(R.id.p35);

        pref = getSharedPreferences("MyCondition", MODE_PRIVATE);
        int GemCount = pref.getInt("gemCount", 0);

        // p35 depends only on gems: zero or a negative count disables it, and one or more enables
        // it.
        if( GemCount < 1) {
            choice.setEnabled(false);
        } else if(GemCount >= 1){
                choice.setEnabled(true);
        }


        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page45.this, Page50.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        // The last three buttons, to Page46, Page44 and Page53, are never disabled here.
        Button goPage46 = findViewById(R.id.p36);
        goPage46.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page45.this, Page46.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        Button goPage44 = findViewById(R.id.p37);
        goPage44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page45.this, Page44.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        choice = findViewById(R.id.p38);
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page45.this, Page53.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu ids are tested with separate ifs, so at most one branch runs per tap. The item is
        // still passed to the superclass afterwards, and its result is returned.
        if (item.getItemId() == R.id.rtmm){
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        if (item.getItemId() == R.id.lflc) {
            SharedPreferences pref = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            int LastCheckpoint = pref.getInt("LastCheckpointCount", 0);
            // A restore needs LastCheckpointCount of 3 or more. Below that, including an unset
            // value read as 0, only a toast is shown and nothing is written.
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {
                //for moral count
                Integer MoralCount = pref.getInt("moralCount2", 0);
                // Each live key is overwritten with its backup. A missing backup restores 0 or an
                // empty string rather than keeping the current value.
                editor.putInt("moralCount", MoralCount);
                editor.commit();

                Integer Hitpoints = pref.getInt("hitPointCount2", 0);
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();

                //for gold count
                Integer Gold= pref.getInt("goldCount2", 0);
                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();

                String Weapon = pref.getString("WeaponStat2", "");
                editor.putString("WeaponStat", Weapon);
                editor.commit();


                String Armor = pref.getString("ArmorStat2", "");
                editor.putString("ArmorStat", Armor);
                editor.commit();

                Integer Gem = pref.getInt("gemCount2", 0);
                editor.putInt("gemCount", Gem);
                editor.commit();

                Integer Vial = pref.getInt("vialCount2", 0);
                editor.putInt("vialCount", Vial);
                editor.commit();

                Integer assassinSneakSkillPt = pref.getInt("assassinSneakSkill2", 0);
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount = pref.getInt("FlamiumSkill2", 0);
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount = pref.getInt("WeaponSkill2", 0);
                // WeaponSkill is staged without a commit of its own. It reaches storage with the
                // bear-trap commit below, because the same editor holds every pending put.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap = pref.getInt("bearTrapCount2", 0);
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Page74 is started without CLEAR_TOP and this page is not finished, so this page
                // stays beneath it in the task.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }

        }

        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not close this page: the task moves behind other apps with this activity still
        // on top, and the key counts as handled.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
