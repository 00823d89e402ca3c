/*
 * A game page with two choice buttons, one to Page12 and one to Page17, plus the shared toolbar
 * menu and Back handling. Neither choice reads or changes the saved stats in "MyCondition". Only
 * the lflc menu item does: when LastCheckpointCount is at least 3, it copies each checkpoint key
 * ending in 2 onto its live key and then opens Page74.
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

public class Page10 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page10);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Each choice uses FLAG_ACTIVITY_CLEAR_TOP, so it closes any activities above an existing
        // copy of its target in the back stack rather than stacking a duplicate.
        Button goPage12=findViewById(R.id.p12);
        goPage12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage=new Intent(Page10.this, Page12.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
        Button goPage17=findViewById(R.id.p17);
        goPage17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage=new Intent(Page10.this, Page17.class);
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
        // Handle action bar item clicks here.
        if (item.getItemId()==R.id.rtmm){
            // Unlike on Page1, rtmm here starts Page1 to return to the menu, and no CLEAR_TOP flag
            // is added, unlike on the choice buttons.
            Intent nextPage=new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if(item.getItemId()==R.id.lflc){
            // A LastCheckpointCount below 3, including a missing key read as 0, means there is no
            // checkpoint, and only a toast is shown.
            SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (LastCheckpoint >= 3) {
                // Each live stat is overwritten from its key with a 2 suffix; for example,
                // hitPointCount2 = 8 sets hitPointCount to 8 whatever it held before.
                Integer MoralCount2 = sharedPreferences.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                editor.putInt("moralCount", MoralCount);
                editor.commit();
                Integer Hitpoints2 = sharedPreferences.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();
                Integer Gold2 = sharedPreferences.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount", Gold);
                editor.commit();
                editor.commit();
                String WeaponStatx = sharedPreferences.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon);
                editor.commit();
                String ArmorStatx = sharedPreferences.getString("ArmorStat2", "");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor);
                editor.commit();
                Integer Gem2 = sharedPreferences.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                editor.putInt("gemCount", Gem);
                editor.commit();
                Integer Vial2 = sharedPreferences.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                editor.putInt("vialCount", Vial);
                editor.commit();
                Integer assassinSneakSkillPt2 = sharedPreferences.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();
                Integer FlamiumSkillCount2 = sharedPreferences.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();
                Integer WeaponSkillCount2 = sharedPreferences.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // WeaponSkill has no commit of its own; it is written by the commit after
                // bearTrapCount.
                editor.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap2 = sharedPreferences.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();
                // Page74 opens only after the synchronous commits have stored all eleven restored
                // values.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if(item.getItemId()==R.id.SS){
            // SS opens PageX10 and leaves the saved stats as they are.
            Intent nextPage=new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        // The branches are independent ifs; an item matches at most one id before the base class
        // handles it.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // replaces the default 'Back' button action
        if(keyCode==KeyEvent.KEYCODE_BACK)   {
            // Passing true lets the task be moved even though this page is not its root, and
            // returning true for Back keeps the default action, which would finish this page, from
            // running.
            moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return keyCode==KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
