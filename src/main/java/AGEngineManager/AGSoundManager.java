// Stand-in for the sound device: keeps the sound and music state, plays nothing.
package AGEngineManager;

import AGEnumerations.AGSound;

import AGInformationManager.AGInformationManager;

public class AGSoundManager
{
    public static final String soundEnabledKey = "soundEnabled";
    
    public boolean soundEnabled;
    public boolean stoppedByAd;
    public boolean musicPlaying;
    
    public AGSoundManager()
    {
        soundEnabled = AGInformationManager.getBoolean(soundEnabledKey, true);
        stoppedByAd = false;
        musicPlaying = false;
    }
    
    public void playSound(AGSound sound)
    {
        // No sound device here.
    }
    
    public void playMusic()
    {
        musicPlaying = soundEnabled && !stoppedByAd;
    }
    
    public void stopMusic()
    {
        musicPlaying = false;
    }
}
