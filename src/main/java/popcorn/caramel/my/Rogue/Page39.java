/*
 * Shows a story page where the first choice is open only while the player holds a weapon, then
 * sends the player on to the next page. onCreate reads the app-private "MyCondition" preferences
 * once to enable or disable the p33 button. It then wires p33 to Page42 and p34 to Page43. The
 * options menu opens Page1 or PageX10, or copies the checkpoint stats (keys ending in 2) back over
 * the live ones and opens Page74. The back key hides the whole task instead of closing the page.
 */
package popcorn.caramel.my.Rogue;

import android.content.Context;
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

public class Page39 extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page39);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Button choice = findViewById(R.id.p33);

        // A missing WeaponStat reads as an empty string, which is not "None", so the button stays
        // enabled in that case.
        SharedPreferences WeaponSave = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
        String Weapon = WeaponSave.getString("WeaponStat", "");
        // Only the exact, case-sensitive value "None" disables p33. This check runs once at
        // creation, so later changes to WeaponStat do not affect a page that is already open.
        if (Weapon.equals("None")){
            choice.setEnabled(false);}
        else{
            choice.setEnabled(true);}

        choice.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view){
                Intent nextPage = new Intent(Page39.this, Page42.class);
                // With CLEAR_TOP, if Page42 is already in the task, the activities above it are
                // closed rather than a second copy being stacked on top.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);}});

        choice = findViewById(R.id.p34);
        choice.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view){
                Intent nextPage = new Intent(Page39.this, Page43.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);}});

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;}

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if (item.getItemId() == R.id.rtmm){
            // Return to Maine Menu
            Intent nextPage = new Intent(this,Page1.class);
            startActivity(nextPage);}

        if (item.getItemId() == R.id.lflc) {
            // Load from last checkpoint
            SharedPreferences prefs = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // LastCheckpointCount reads as 0 when it was never written. A count of 2 shows the
            // toast and stays on this page; 3 or more restores the saved stats.
            int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3){
                CharSequence text1 = "There is no last checkpoint";
                int duration1 = Toast.LENGTH_LONG;
                Toast toast1 = Toast.makeText(this, text1,duration1);
                toast1.show();
            }
            else if(LastCheckpoint >= 3){
                // Each live stat is overwritten by its copy under the same key with 2 appended. A
                // missing copy resets the stat to 0, or to an empty string for text stats.
                // commit() writes to storage before it returns.
                Integer MoralCount = prefs.getInt("moralCount2", 0);
                MoralCount = MoralCount;
                editor.putInt("moralCount", MoralCount);
                editor.commit();
                Integer Hitpoints = prefs.getInt("hitPointCount2", 0);
                Hitpoints = Hitpoints;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();
                Integer Gold = prefs.getInt("goldCount2", 0);
                Gold = Gold;
                editor.putInt("goldCount", Gold);
                editor.commit();
                editor.commit();
                String Weapon = prefs.getString("WeaponStat2","");
                Weapon = Weapon;
                editor.putString("WeaponStat", Weapon);
                editor.commit();
                String Armor = prefs.getString("ArmorStat2","");
                Armor = Armor;
                editor.putString("ArmorStat", Armor);
                editor.commit();
                Integer Gem = prefs.getInt("gemCount2", 0);
                Gem = Gem;
                editor.putInt("gemCount", Gem);
                editor.commit();
                Integer Vial = prefs.getInt("vialCount2", 0);
                Vial = Vial;
                editor.putInt("vialCount", Vial);
                editor.commit();
                Integer assassinSneakSkillPt = prefs.getInt("assassinSneakSkill2",0);
                assassinSneakSkillPt = assassinSneakSkillPt;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();
                Integer FlamiumSkillCount = prefs.getInt("FlamiumSkill2",0);
                FlamiumSkillCount = FlamiumSkillCount;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();
                Integer WeaponSkillCount = prefs.getInt("WeaponSkill2",0);
                WeaponSkillCount = WeaponSkillCount;
                // WeaponSkill has no commit of its own. It stays pending in the same editor and is
                // written by the commit after bearTrapCount.
                editor.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap = prefs.getInt("bearTrapCount2",0);
                bearTrap = bearTrap;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();
                // Page74 starts only after the commits, so it reads the restored values.
                Intent nextPage74 = new Intent(this,Page74.class);
                startActivity(nextPage74);
            }
        }

        if (item.getItemId() == R.id.SS) {
            // Stats Screen
            Intent nextPage = new Intent(this,PageX10.class);
            startActivity(nextPage);
        }

        // Every item, handled here or not, still reaches the default handling, and its result
        // becomes this method's return value.
        return super.onOptionsItemSelected(item);
    }

    //"BACK" key
    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Sends the whole task to the background instead of finishing this page, so reopening
            // the app returns here. Returning true stops the default back action from also closing
            // the page.
            moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event); }
}
