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

/**
 * This page applies its scene's outcome as soon as it opens, then leads on to Page20.
 */
public class Page19 extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page19);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // These writes run in onCreate when the page is opened, a return to it included, but not on a
        // recreation after a configuration change, which comes with a saved state.
        SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (savedInstanceState == null) {
            // This replaces the held weapon, whatever it was before.
            String Weapon = "Iron Sword";
            editor.putString("WeaponStat", Weapon);
            editor.commit();
            // The three stat changes are relative to the stored values. Starting from Page2's values,
            // moral 5 becomes 6, hit points 10 become 5 and gold 10 becomes 15.
            Integer MoralCount = prefs.getInt("moralCount", 0); //0 is the default value if don't find the prefs
            // The compound assignment yields the updated value, and that value is what gets stored.
            // The local only feeds the put.
            editor.putInt("moralCount", MoralCount += 1);
            editor.commit();
            // A missing key reads as 0, so hit points can go below zero here: 0 becomes -5. Nothing on
            // this page clamps them.
            Integer HP = prefs.getInt("hitPointCount", 0); //0 is the default value if don't find the prefs
            editor.putInt("hitPointCount", HP -= 5);
            editor.commit();
            Integer GP = prefs.getInt("goldCount", 0); //0 is the default value if don't find the prefs
            editor.putInt("goldCount", GP += 5);
            editor.commit();
        }
        Button goPage20 = findViewById(R.id.p20);
        goPage20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page19.this, Page20.class);
                // CLEAR_TOP finishes any pages above an existing Page20 rather than stacking a
                // second one.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }
    //General code for menu bar

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId() == R.id.rtmm) {
            //go to page
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        // This is the same checkpoint restore as on the other pages: the eleven "2" snapshot keys
        // are copied over the live keys, then Page74 opens.
        if (item.getItemId() == R.id.lflc) {
            SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0); //0 is the default value if don't find the prefs
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            if (LastCheckpoint >= 3 ) {
                Integer MoralCount2 = prefs.getInt("moralCount2", 0); //0 is the default value if don't find the prefs
                int MoralCount = MoralCount2;
                editor.putInt("moralCount", MoralCount); //save to prefs
                editor.commit();
                Integer Hitpoints2 = prefs.getInt("hitPointCount2", 0); //0 is the default value if don't find the prefs
                int Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints); //save to prefs
                editor.commit();
                Integer Gold2 = prefs.getInt("goldCount2", 0); //0 is the default value if don't find the prefs
                int Gold = Gold2;
                editor.putInt("goldCount", Gold); //save to prefs
                editor.commit();
                editor.commit();
                String WeaponStatx = prefs.getString("WeaponStat2", ""); //"" is the default value if don't find the prefs
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon); //save to prefs
                editor.commit();
                String ArmorStatx = prefs.getString("ArmorStat2", ""); //"" is the default value if don't find the prefs
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor); //save to prefs
                editor.commit();
                Integer Gem2 = prefs.getInt("gemCount2", 0); //0 is the default value if don't find the prefs
                int Gem = Gem2;
                editor.putInt("gemCount", Gem); //save to prefs
                editor.commit();
                Integer Vial2 = prefs.getInt("vialCount2", 0); //0 is the default value if don't find the prefs
                int Vial = Vial2;
                editor.putInt("vialCount", Vial); //save to prefs
                editor.commit();
                Integer assassinSneakSkillPt2 = prefs.getInt("assassinSneakSkill2", 0); //0 is the default value if don't find the prefs
                int assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt); //save to prefs
                editor.commit();
                Integer FlamiumSkillCount2 = prefs.getInt("FlamiumSkill2", 0); //0 is the default value if don't find the prefs
                int FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount); //save to prefs
                editor.commit();
                Integer WeaponSkillCount2 = prefs.getInt("WeaponSkill2", 0); //0 is the default value if don't find the prefs
                int WeaponSkillCount = WeaponSkillCount2;
                editor.putInt("WeaponSkill", WeaponSkillCount); //save to prefs
                Integer bearTrap2 = prefs.getInt("bearTrapCount2", 0); //0 is the default value if don't find the prefs
                int bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap); //save to prefs
                editor.commit();

                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if (item.getItemId() == R.id.SS) {
            //go to page
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }



        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the whole task to the background. This page is not finished, and the game
        // resumes here.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back sends the app to the background instead of leaving the page
            moveTaskToBack(true);

        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
