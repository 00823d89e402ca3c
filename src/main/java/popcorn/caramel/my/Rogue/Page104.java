/*
 * Shows one game page that, when first created, raises moralCount in the MyCondition preferences
 * by one. The p33 button moves on to PageX1. The menu either returns to Page1, restores every live
 * stat from its checkpoint copy ending in 2 and starts Page74, or starts PageX10. The activity
 * stores nothing in fields. All of its state is the preferences file shared under the same keys
 * with Page101 to Page103.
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

public class Page104 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_page104);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Only the block below uses the editor, so when saved state is present, as after a
        // rotation, the preferences stay untouched.
        SharedPreferences pref = getSharedPreferences("MyCondition", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        if (savedInstanceState == null) {
            // This runs when the page opens, not on a recreation after a configuration change, and
            // adds one point. A missing key reads as 0 and is stored as 1.
            Integer MoralCount = pref.getInt("moralCount",0);
            editor.putInt("moralCount",MoralCount+1);
            editor.commit();
        }

        Button goPageX1 = findViewById(R.id.p33);
        // FLAG_ACTIVITY_CLEAR_TOP makes an existing PageX1 in the task receive the intent, and
        // every activity above it, this one too, is closed.
        goPageX1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage = new Intent(Page104.this, PageX1.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    /**
     * Only one of the three plain ifs can fire, since each checks its own id. In all cases the
     * superclass handler runs last, and its return value becomes this method's.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if(item.getItemId() == R.id.lflc){
            SharedPreferences pref = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();


            // With default 0, an unset counter counts as no checkpoint. Example: a value of 1
            // shows the toast; 3, or anything higher, triggers the restore below.
            int LastCheckpoint = pref.getInt("LastCheckpointCount",0);

            if (LastCheckpoint<3){
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();

            }else if (LastCheckpoint>=3){
                //마지막 체크포인트에 저장된 상태로 되돌림//
                Integer MoralCount2 = pref.getInt("moralCount2",0); //default값 0 설정//
                // From here each live key gets the value of its twin ending in 2. Missing twins
                // give 0 for counts and an empty string for the weapon and armor stats.
                Integer MoralCount = MoralCount2;
                editor.putInt("moralCount",MoralCount);
                editor.commit();

                Integer Hitpoints2 = pref.getInt("hitPointCount2",0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount",Hitpoints);
                editor.commit();

                Integer Gold2 = pref.getInt("goldCount2",0);
                Integer Gold = Gold2;
                editor.putInt("goldCount",Gold);
                editor.commit();
                editor.commit();

                String WeaponStat2 = pref.getString("WeaponStat2","");
                String WeaponStat = WeaponStat2;
                editor.putString("WeaponStat",WeaponStat);
                editor.commit();

                String ArmorStat2 = pref.getString("ArmorStat2","");
                String ArmorStat = ArmorStat2;
                editor.putString("ArmorStat",ArmorStat);
                editor.commit();


                Integer Gem2 = pref.getInt("gemCount2",0);
                Integer Gem = Gem2;
                editor.putInt("gemCount",Gem);
                editor.commit();

                Integer Vial2 = pref.getInt("vialCount2",0);
                Integer Vial = Vial2;
                editor.putInt("vialCount",Vial);
                editor.commit();

                //Assassin//
                Integer assassinSneakSkillPt2 = pref.getInt("assassinSneakSkill2",0); //default값 0 설정//
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill",assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount2 = pref.getInt("FlamiumSkill2",0); //default값 0 설정//
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill",FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount2 = pref.getInt("WeaponSkill2",0); //default값 0 설정//
                Integer WeaponSkillCount = WeaponSkillCount2;
                // This put shares the editor with the next one, so the commit after bearTrapCount
                // writes it even though none follows here.
                editor.putInt("WeaponSkill",WeaponSkillCount);

                Integer bearTrap2 = pref.getInt("bearTrapCount2",0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount",bearTrap);
                editor.commit();
                // Page74 opens after the final synchronous commit, by which point all restored
                // values are stored. The intent has no flags.
                Intent nextPage= new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }if(item.getItemId() == R.id.SS){
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back sends the whole task to the background instead of finishing this page. Other keys go on
     * to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent eve) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
        }
        // For Back the result is true, which consumes the key so the default finish of this page
        // does not happen.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, eve);
    }
}
