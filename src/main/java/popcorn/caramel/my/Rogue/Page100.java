/*
 * A game page with four choice buttons leading to Page101 through Page104, one of which costs
 * gold. That paid choice is enabled only if the goldCount in "MyCondition" is at least 1 when the
 * page is created. Taking it lowers the stored goldCount by one before Page102 opens. The toolbar
 * menu and Back key work as on the other pages, with lflc restoring the checkpoint copies of all
 * stats and opening Page74.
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

public class Page100 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page100);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The variable names follow the target page while the ids follow their own sequence:
        // goPage101 is p33 and the paid choice is p34.
        Button goPage101 = findViewById(R.id.p33);
        goPage101.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage1 = new Intent(Page100.this, Page101.class);
                nextPage1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage1);
            }
        });
        Button choice = findViewById(R.id.p34);
        // This is the same "MyCondition" file the checkpoint restore
        // writes.
        SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
        // The editor is created once here and kept by the p34 click listener, which is why it and
        // sharedPreferences are locals the anonymous class can capture.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The gold test runs only in onCreate, so the button reflects the gold held when the page
        // is built: 0 disables it, and 1 or more enables it.
        int GoldCount = sharedPreferences.getInt("goldCount", 0);
        if (GoldCount < 1) {
            choice.setEnabled(false);
        }
        else if (GoldCount >= 1) {
            choice.setEnabled(true);
        }
        // The click handler reads goldCount again at click time rather than reusing GoldCount, so
        // it subtracts from whatever value is stored then.
        choice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Costs one gold, charged when this choice is taken: gold 3 becomes 2. Opening the
                // page or taking another choice costs nothing.
                editor.putInt("goldCount", sharedPreferences.getInt("goldCount", 0) - 1);
                // commit() writes synchronously, so Page102 starts with the lowered gold already
                // stored.
                editor.commit();
                Intent nextPage1 = new Intent(Page100.this, Page102.class);
                nextPage1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage1);
            }
        });
        // Choices p35 and p36 are free: they change no stats and only open Page103 and Page104.
        Button goPage103 = findViewById(R.id.p35);
        goPage103.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage1 = new Intent(Page100.this, Page103.class);
                nextPage1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage1);
            }
        });
        // The choice variable is reused for p36; the p34 button keeps the listener set above, and
        // this second lookup has no gold check.
        choice = findViewById(R.id.p36);
        choice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage1 = new Intent(Page100.this, Page104.class);
                nextPage1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage1);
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
            // rtmm goes back to the Page1 menu, and selecting it does not change the saved stats.
            Intent nextPage=new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if(item.getItemId()==R.id.lflc){
            SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // A LastCheckpointCount under 3, or no key at all (read as 0), gives only the toast.
            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (LastCheckpoint >= 3) {
                // Restoring copies each key with a 2 suffix onto its live key, including
                // goldCount2 onto goldCount: with goldCount2 = 4, gold becomes 4, and the paid
                // choice is enabled the next time this page is created.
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
                editor.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap2 = sharedPreferences.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                // This last commit also carries the WeaponSkill put, which has no commit of its
                // own.
                editor.commit();
                // Page74 starts after all eleven restored values are committed.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if(item.getItemId()==R.id.SS){
            // SS opens PageX10 with the saved stats unchanged.
            Intent nextPage=new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // replaces the default 'Back' button action
        if(keyCode==KeyEvent.KEYCODE_BACK)   {
            // Back sends the task to the background; other keys fall through to default handling.
            moveTaskToBack(true);
        }
        // Returning true for Back tells the framework the key was handled, so the default finish
        // of this page does not run.
        return keyCode==KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
