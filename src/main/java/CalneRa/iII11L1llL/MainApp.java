/*
 * Runs a JavaFX desktop flow of three modal windows: a password window, a window whose button must
 * be pressed a random number of times, and a code-entry dialog. A correct password opens the
 * second window. Reaching the random count there creates a UUID in redeemCode and adds buttons
 * that either export it into a password-protected zip or open the code dialog. Typing that same
 * UUID into the dialog appends a label and a copy button to the second window. Every visible text,
 * resource path, file name and password is an entry of encodedStrings passed through
 * AbstractHashMap.newMap, picked by a fixed index.
 */
package CalneRa.iII11L1llL;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Random;
import java.util.UUID;

import javafx.application.Application;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundImage;
import javafx.scene.layout.BackgroundPosition;
import javafx.scene.layout.BackgroundRepeat;
import javafx.scene.layout.BackgroundSize;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.stage.FileChooser;
import javafx.stage.Modality;
import javafx.stage.Stage;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.apache.commons.collections.list.AbstractHashMap;

/**
 * Both the click target and the generated code live here, so all windows in one run share one
 * target and one redeem code.
 */
public class MainApp extends Application {

    /**
     * Set once per start call and compared with clickCount on every press; it is static, so it is
     * shared across instances.
     */
    private static int targetCount;
    /**
     * Holds 32 entries, indexes 0 to 31. Each is used only after AbstractHashMap.newMap turns it
     * into the runtime string. Callers address entries by position, so inserting or reordering
     * entries silently swaps titles, paths and passwords. Some entries repeat: 0 and 5 are equal,
     * and so are 1, 6 and 9, and 4 and 12.
     */
    private static ArrayList<String> encodedStrings = new ArrayList<>();
    static {
        // Index 0 is the login window title. Indexes 1, 6 and 9 are background image resource
        // paths, and indexes 30 and 31 belong to the password check.
        encodedStrings.add("5WKKJygOcMs1hdJhuILUfw==");
        encodedStrings.add("0u0Y3dWg8IMFpHVqpL6mFA==");
        encodedStrings.add("7J7w/po9R0e0KLI8lHD22JFfzXdxTtKWz7lnlx+tWVP4fhOXIVYpUmG4H87npcZ4MzmuN85oTKhICuG3C6JLlQ==");
        encodedStrings.add("58378cvZtcpouDplsia9vDg6xBh/aeXMYEzakMoS+Hg=");
        encodedStrings.add("p8fYtv/68f1qBrU5QaNZMw==");
        encodedStrings.add("5WKKJygOcMs1hdJhuILUfw==");
        encodedStrings.add("0u0Y3dWg8IMFpHVqpL6mFA==");
        encodedStrings.add("HKVr+BzfuZJP4xurroH24vSDuQpVYRMP0zR28o95Ng8=");
        encodedStrings.add("x5fReDjYAN0tteJ6lQLxJw==");
        encodedStrings.add("0u0Y3dWg8IMFpHVqpL6mFA==");
        encodedStrings.add("/DT3OyM32i18pZXRtLUhTQ==");
        encodedStrings.add("tY06gF3iXjf81oGe1eLHwguhrNoJYmMlqGEPtxd85VA=");
        encodedStrings.add("p8fYtv/68f1qBrU5QaNZMw==");
        encodedStrings.add("rCHPM64CJdSUR3ohx2EFokSG/hP11J/yor89iDiwUGh82uN1TSSvezEzZ4Ofj7NOvd4lZhJsMDkiOxf7MRgTTuK9u6swj92G/awWwJrbIIw=");
        encodedStrings.add("UbagBPil9UFPVGKQEMtdPUPWz5ubS9TH9+frwwwBAj4=");
        encodedStrings.add("1sth17wAFRt4+wAGPDITmg==");
        encodedStrings.add("BD1Sv1D8bAU0jSEf8oHarQ==");
        encodedStrings.add("x1eKtXPZye0lHHReccH6bQ==");
        encodedStrings.add("+7izplnkRUQG6iR0QHEldQ==");
        encodedStrings.add("5CeyqlFU0Vy5R7K74foy6Q==");
        encodedStrings.add("F47HkWu+fNdOG60BWlIEpg==");
        encodedStrings.add("YxXqfiHhpDBHcyu9RrQtSRFFmmDI162S+noBTLIS8jIvj6FtyB/VbzUKPHKpLK43W2NhDYYtqy8Lb5I5zxLVvoyCLCl0oIaRGz3zIWX8YcXPF5rsoXtcs24DH/L2lBvk1Mrc74QuKI5Nw05D4AYTTKTNiexw81yfdBdJ0Cnmfp3ArQnHRTo+PvrfD92V+sQayPmPKnxpLpCxEOatEqnsVUgWU0IT50M//bRNmCLYSQfEclXY/njeKX4ANysvGaFfp6TszrYMzzE9BSf6UcS1u2t8Cpb7wowbiTj0GxjizC6jcDAEpSgDvxGW1i2+0DdjrcRRyITTLfNEDYo3Www5ztoxLau4CAVGvuVmwXoAJJZQcaUUQ/5ZAsIZgjLrEUZe9tINy5NvNZwYuVKsRS5COC9l1mLbTH0cgEcvGRziSLQ2GLRtj/oWSK6Xcp+eK+6lxzUb6Xz3bM54gAgCCsOTHMddpAxSmKc0kQ2I7cbsLLujC4yB++LeKyRgIqmq8BL/A39ndYUM7/i3aUilhYx3wpN2nhfAZ9LK0Bz8K0/+WE00siR0O2P8Hp8M+T7TOlHsYhZb/77VdBgxOUQjTPeqOcsq7/hBTWpjv7gJ8C+Huv195dCIyz7bKBGSGXwAc6Y9sGzS6HNScqZSTViGLHMU2q5KrRFcxHGjpQ1gM/yAmnnrpq+dHs3dJIvyIcClbFZEbUnNcGVm6voUraMpgi1mYU6L+1OjtEZuv/m0fKTKhEGJlPoDIUjOShVY7W5D2w/Hnm0QqASOEF0ODTR4KNsKpwHQYWVNlyjDOGwH2Ecbmskx2YTUIXcc4BO/M7Mi7JTeJyg8dZzr25onD8x2zica/QTlxR7qG2hDmzYbIg6FYd/tb3xzX7lM2bTCkOoFqLNuGCQsE2ce72f/NEE3aP8HZla/nO4YBemCzp2jQGOZ9Iqp0Qg5QHlS8r0Cdjw3SQh6bGd3KFQrbdo4I6O55pAT99oqmlMpXVGzZZTEonOiNGvEANI+D7rdQCWJH98g2QU5sZd13kq22G1f+E+fsy/pZVjtWlvg6TTTGi1dssQ7BjyZAO6u+KcOMKhn5AA0g+Qth3nVW/eJRWzfnsl1UESWWnbFGyQAOULPZafL/MiJjTVQDcM4+dgw2h/CZ8Pi40HVUVOrTcYccav6uETQ+3FLQOy+wXqCTDUuupLX85GgOC0rKPdCVOCAcfTRu1hVJ9PI+uf3ZVxHtB4Lh7mKaWQM755+11iRnv2GZmC14qCthMZn9QBZhe6Jekv8gSSb1tCgHX/l2Uq91mWqt/q4UK9+wd8nbCOF/hIys3U2vI6VcK7EnGoBCIBcMpx+2TRpFcF0kp3HhT5K/0V4mNnL1gQL/2qDJzygGt85wFaEhnU+QKH3gHDG0Bn+zHwPIXT5XElnGCkxXdKclP0je9E0ZPKZApZzD5pmTnle5r3/iwpuMJYn65xbXIy7ccRIgdCdCI8/h22JKk+fkIHbq+r7qsJ4nydxnkYuN/lW8FHDoTbEETYUQcRspfgN0j/4MvfJ7zzmZFqbe8/6GpxL+sPTZeXvHbmXjt4Ev0nM0+RUDzo8n98CbaFd4lfsKigfLHGrr/AjcfoJPhleHeYb3l4dYR26FPiq3nmBnGGySI3fCeuPHyEFHpWFkkvHvD+cRZir00H2XyLD6wWvwxQMguzAq+CpIAvOL3eBILXy2tiHT8/MNebnZF3qqHJIYl+WHQc7p4e09RMNhU6wOzzLyPX5eYrR87+bQKBf0iz/on9afB+IKYcmbktUgnJ3IHNUrXp5uGteGRzZtUgxXDKzKFf3nMANzoX+nT10LniYzHhhKImnYUvEj2tnu3Te/OTD3iWZhAVNp0+1nCHgBr/+xIbVSDndDICfnBvLU4p4ueHlakBzs7q7o9tWUi+lw28Tmzn/ElUc59o8X4LwGdmDNXctbUTFB9Vj35oOpn6SNl/Ze74nWUt8FENCrwmgflKmeODYVhBj99EddPhq0PyuQYv77m7muUU7ulYg7tvcyZWddiYkfYSkLeQfwPi1XnY8mlaPXQVkP/YyBXY2/vuXL5sGJzGsecAUM6til+p22XHof69jXa3T7kKg+28pX66RkCbGOGdC2lPKCCYzfOlJHnvGClfCgH3WdNBnDkew0eZZd+1beus37Z1jnSNSpJ1KueGJQwRadfktDr+pUADw1X5WvGP4BcCYXjm46gzaRtTC2KPMTnsDHWAPanl6zPeOEtkaHHtHmc+oLd9V0gDwHGhheKbxayfI4IKjDgJLsoXl+hOo4rtKdI0dtr4sT5qCHQoCaHgnUjLW3QHKy8pl7JxCnvIqy9PDl2yvFweD31TguHxC4B/QASwCdl6JfEtX+u6Viiu8MNNYtO+euwPXLnwaVRxAa7p/SaT99cxya8hQsdJynEbv7dwh6OdQ4EpPuOLnjq9qAx1gD2p5esz3jhLZGhx7R5nPqC3fVdIA8BxoYXim8WsnyOCCow4CS7KF5foTqOK7SnSNHba+LE+agh0KAmh4J2T75iokM7Uz+dmztughymJ3STYZ5nBMdL7cCx1/6x8XhL4cd/rfsgSWP144mZknNNLd+7/hY/3A1T+vj0w/MNlFAeibQlSOLuilyGYungFI/iIzluAcEXp94kTs1HZ2f6aTchqxqYBIrSNWLXobz6ZUFvbqLIWPu2Viu3R9TH5cV7jjhKezktKT3SlVROO2f2wi5zAVYfTl2bTk4LJbiOuu+QsgyAHfhDlohPbK08UzJvqOyi7ZLPZYb5d7nQ/TX5KJIIripG35hq7Nuq5ho+8uAxdK94wXO8SH6Xxvr/vSq5cJ27PR/4E7I7BFxbLjfqbr55ByIVRKvWrxOTWragjbDfjMBiR9G2Vk1I1cIR5WIY1OzKJSNkf8AywjoVrQmSo5jDxbkE6fUv3orK/ZeHH2T32N50MLG2/QZIaHjO3B/6L3KAAUMi1LdwHGSL9saakuv7BVp1Q2vz8qEcI7PZNvbuw7f4RbsqVodePQwzqCz7X/LkIGgdgTrg+TGN29swUsc3b0EPRMkoOQHW6xVePkgPZ14N8dwTpWBOZrqZWU6JWDx4m8GDklYprj08JxuKebNEmQTm6NTvWe3UnuA6z01U7I37EUK9VYQerOMeRLHChqVbG4N7unvAoIdEftUYKOn/LVzq7+cWyzQkvjag1AB5k+PVXfqylpA55xvawVh38jhdlW8Ip9Iy7lZLpzayTHw+QAQBpS/NcuB/t4N4vD0E95GJWoWpqinBbDm4HbCPvv9vKzBdgEvB6F0DvUNiMxSsk2iI2HBa8A+90zy4cw01i07567A9cufBpVHEBrQU8UW2h5kVwDUCNVwsiXlRwYUD/Nm83k6ZGs10lshDQ4X5t7t4wI/UjJP24a9psmVBb26iyFj7tlYrt0fUx+XFe444Sns5LSk90pVUTjtn9tSzr/9NRNdbLIrYO1ujG1jhqzM4VyEIxXZAqgzcrjcau05m5vXKx9Dn30vd2hHfm1oq59gD2vRzDtDNlSOYzsjpaMPY40PLJDG/VlEgvIJ4L6bq+SBltblHqN2qEn5xF01SkLs6GVXaorBlM6wdc94Q6EJmOHLlPJ7VQcX7tiofzzOBakdh7MCmFeR1Rw3NYhDpl0eGErwxn5cYmlGRTL11GsOB9Z//Bba8kIgRLKJHMayI1dgRBcJ9CB1rdjnaVNQ7EJGvOoEkGlYxowIaWN7ivd5yCJuDZU25G1xuEg/w/ZXss6Yq1s2zbBkwHZ30ciXO0G+OFa2A31fKtgFRrN2K3XiByCs8pd5UWA4tDQMXQ2cJIfY2UUrJRxTMqUXG/7VPLWWT47VrMUYP//d+Hge3XUdvTXOQC0LeEeWcxPlMW0+oBD3V8msm2JyFJ8huhjlfN4A6ED0+MLh+cqu9KMkpbKMnOX5zCZEsU5m5BZxaLuPs9Ag9ph7z5UTzuihq2WIvOvLifFbs3uviE+G3e4NHhdofPsyAC4nve3KmiNuS5sV5/DRD/16W5gxitXxlJKgJm/mukgbY/U8D/sRbNVz2AfnYtQ2M+nGM/wm21JlKZonUB5lovgTGtALtbPswXBoaBa5u2UbIbHpuC2kIEGmr85q3X7EdoYLKzg+AHrPkcpGo2EHK/xFuAAwifp6keeuFG0xw+ljCErv2gatnzYe4mnXEVXo4CpEwb9xSwgEmbAvNoyECgE2Knl0msKA+re+6JuaP1w/CZFyZyvk9kKOmFpAN4yLR3RdGayOuAYDi8sMKzDuxqNMWEc/kO1PrGhZ9eih0HGOYZAuQokkks52+Ei40kO1gqVXRxZypVjna5JvLt2MGwB//Q+eTF6oFyUyMLO4R+fIRXDpuRPf+iIz2AfnYtQ2M+nGM/wm21JlHnbnS07ux0cCplbg7Dk0I3lNHp9dGrRd3FkMH8q+sgLkpbKMnOX5zCZEsU5m5BZxaLuPs9Ag9ph7z5UTzuihq2WIvOvLifFbs3uviE+G3e4NHhdofPsyAC4nve3KmiNuUjCCyfewrTS2kUbh5qnjFd3RHwIVgVC4UsVhgU31OfmpGqdjR+l0j6L2lwk/2sXbDDv53jX94Sbfb+ptkW6+a6BndZAF+Jy96yHsJKjuN3w8jSIzYk+gn/leIAhkw3W0WRam3vP+hqcS/rD02Xl7x3OY2LOhejJrrXg90Avci38NoXOVkm11yRFSY9GWyLmME0qOcUSExadE5/DAahV3p32diDMa5/9SamdJC1CSknFwgZT3aJyWAiDSnmvZo+4K+UQbDG/P9/z0ataay0//cvWMk6zz888jjqPpBlo12mLy1W0lsv4nWhKvBUgM4y1Ve2y87TwfxHzxOWol5n6yXYR5PM3LsgpkFNCcqSP/G5KW4lgo/KEW0Xu+6JiNNUh+6cX67agtxbq1xeaVsaJ7GuceVuyIf+Ok0Rl8rvZMYfsXkhPJlvdeTaj4gGw4cbk567MtKbgrbxV7M1sdlX3S7RJIlE3oZUAqyP5UlnGAIYY2qCbmiXIaBE9xP0ooPTp/sSYUJacQkbS+JOOESm4F8ULlE0KiLYb0ltqHPLKV11PoTNgv08F0KdqFF1cCbyTPbRlcODTyqLA0X7x42gp1AaavzmrdfsR2hgsrOD4Aes+bcXP/CkxGsigwaH0e9JuTM7ClzY4EkVKzzJXUQQGgdgEB7BLmH5jhbBaqoKhRe+vvTKC+Di1YSL4imMVjduAyWnoLMJg67eDZVFWjbS+GeNDQvwgbpq1Q92yJ/c/CjrAdg5fUCblB62jMjFNel8NHiszaQSvwBqjsd/pUf6sWb3P0hnSkOCXCUBOkXnGrK4MRVrQpREjPlZjyPgOev7DRaYg2TjXxEvp5zlc5/7iYchp5SSO/Y5oLGcPBTgylTedD7Bx9pzaBJy5Abakq8JKIhTUA8B28eEwlhNCkwwknfPhqyJ8Nrp/9R7sO5S1Rh0cHIleBlc+IblvQeQwah9e59+STqzDI+UPz7u0oAn+ghg3Wk4z1jNIZhIzBho3lULV3WQhEGitWql1nZr7ahL1H7Taj/ra2fioGQ7h+q5on1zSTXxP3MP0QxzNroZtrSYITmifefCeb8JfAD/oJ0b7tJedgrxhHmEAmMrsInqG0jXWvySyevYXLMEbElToPcK4EE/jBIaErrDZNlGcx+KNcnmUvk0cYiWxR2/OPkvtS2+gLml6I/uBHXEFoc/J9AYM+Yem9dOjLQG4wVH36P6CuSUt/IH+ZcWhfaK1i6mFDPprqMkU3xgMpHjseL4T/rLo1AymOPnn6tNbXSBomeZrpF0n9SIdXx8OsNnv9+lQJ4E3X/ZRW+PDzaFJKEKQd9kPG9niEKK8esvkq2Bh3up7X/5aVFQrm6z9f+f1p1hkPE3LW3FVTy8pecxAWOOstOSClPBEDmz8zGM5/c78EpFnKJUxxHpKtY4HoeI5KvsTyd1Z10tQU7otBlFsNnhKqYiNQAE8/DZwnJsxn8TLGkSlnJvUS+tx+bqZ7mGmdw2ulXHgAy/6nTP7l8lCCs87LloSQWjC/2gdh1zqZDlc/SmUF4MqyGbAZK0SmLRTC+zig7FTojV8D3eHztJx7ojF4SCLEAQBvVwMJf50v+cNSNMGTsBf8UIf/t6iaItQNEg3H0rdX/nEEYuHIIJsxLpLjs/Sa4QUC8FJuTGZKIcuUIsC4DvVqa2uhzCNj9pQswwcoYJPMRKp43wvcffT+iEjJ/0SfFvNdNpb+BpYG+nashL+BxRGQo63AeBbTobU31l7R6xOur05I0h0rwxEt+fpjLttlHU4U5kSuFoWrKMNX0KWTwilNEeAfkw7s5cY5m55zHgGTQZPsNu+GLy1to7EngLpXTJSLCaCElmhh24ZOE1TSQjOahcq8SC2/G869SB6yzyrRk0hc/z+pyeyFx4hsW+q76xoUoLT1adEdtxfVzfwMo1oOBIZCxjQgmIYyUrm4ikebuy4K1goSEMbiS4dQxO/z0bb78+4AHYIWdUesclovFZzJMdjNU/lp/u6o5O/liCamMXw+kGrfCcodMJylXy1RKYFaHxkC7yg17SLBbmsnVH0eEQQGEwj7pEXpfE8Whz9ArKlKxP05cjn8BEx+MgFRGREoBuZ69eV7nyO5l0MIV5BaEPRAs4q1Ek6DlVJ+NT3ZzR9aJtCwPvd2L35T45JcE7rvyuM68Nz3g/TsYbHHnR8nakGHSN1VcENUWR2ys3kJqXD4TK3D3gLQABnkju/HB0Pat1J/oKPozZsolz/L9EhC8AgJ/d8VVSuS771hTh2ITqJugFnGIz6yrhY2b8G37sXZgd7UUHKeoaFHiw1pHwRT9WOCrklAAXcXSkVrM7c1h+mTz3qw1Miet9X3PYEeHxKIcOyEz29hIFwixplgPyqUcDs8VPiS/s8BBn13OHukuWx2aAfpRtGKh+04MZ+/xZBQ/dLxufqdooBUM200fllBN+MEJFn1mDchqnETiCf7bLBx7fEagME3mIKexozRKYFaHxkC7yg17SLBbmsnTXWG+vQWZ/Qjc1CXt1dRL2C5vXOBqpMAP3N6HS68HLSei0BWwBKI7h0vZlgx/2WAnvdNhwnvjWZcC2Xt2zlZ/vVYFXUMFNhE5USXzurOOyGVaKFElk5bJePlEUw6Whur0eTC2IavFXHLuuyYPJCU2BR72K8rizle0hDHLkhmlSVKYo2PhAr9ZuHBQjWD4llJpXrG1O9nnhBHosz4/GOjJ3qIOr0gop4dbs8+YJvgYIdrCmgT5MfYYpDEcU50/hfHwGrv9yvrfYmTW52Em0waQuaVI3l17FU7otQjrrHZiEE/cun8m31wjXwnztJO7j7UmE9k8D/ZqSOKXY+8va90jWi/Z1xIXLwxzcBGL6bZZToZG02kvpnICMP9Ysl/HlI4hvPzmEIwpax1dBmYRIHyOPKix9IrV6ajQFF6Y88nImNCdpvca5wHnuP2qaJNjim2ibsZ44cTGmaaVp4zcoPNDny+tRDAZIl91QCX2gc3f+jj1pFTWQDIdG5x72daTFNBeMD2uDxxOojVXXfhJBifrdN2wdkzBdYRMSywVRCm9WV+SIq1iOigJfF52xrMwGYGumoqIM10uay1K4P1sT4bS0QT63mY5987F53PGU7IQb2jBgI1f18JaKeJ1Uo2bnaCxGabCzUPJpN5mAmB/Wan8nk2kaJyZNcIvuOJUJhYpCyQWk946pKmBbYSWfbW0ufIupe7MrDa0nwuxvyLN7m1WAcWuTH2p++Y9aKBBtEDADZ8jcpIoK9FHc/5BF2dEhi+SSQcGreGsNL/E179WsgY4TrCv2PkwcNxjWpnSYa8KUS0rsEp+YfzDrA1QJbE7s6Cfh3ytzSueiVhCHqAUjgDvvx924oGk7i0qDnBpKSUDOw9tLdi0h/v2cgKYw8i/gjBvSq4FJ5v2nM24yVet8Yp8qYtQrnhm5YuNP4fpPzoGqku67rSKCGx61Pw24NYqrtf0bRyxkq75W0vlPoAlboLQqOY6RoqHWSgmz725bUYCUBW6XjUv/CP1rJXiF+cIA+jhJTOIiXbms5U+8V1rQ6bTDI56svwgHlrYAc0LDWjz8NxEYfDnS2OkIthEU3Gy+SNVGGSZLEjpkqDmRDj2Ak7hiSEtmhd94teZTRDJ85pCaizgcvohKDBkpW+/+uDOXzP9c5yShcyRqEN0xM7FKnkN99SFbHaTVvDjtWdkioAd5A");
        // Indexes 16 to 23 feed the export chain: chooser title, default file name, zip password,
        // the two temporary file names, the encrypt key, the info file text, and the clipboard
        // text.
        encodedStrings.add("488RTa2X1e5V+/g6lWhIdQ==");
        encodedStrings.add("PegScUt0hFPnM/w0BdRRzQiG170ZbMO/xefLYaClxdHg9AnGNsKpE7cvyloeA4oN");
        encodedStrings.add("T0kixBGyOqmQi+u84Sp2o182ropr2WuYlKt4id6isAM=");
        encodedStrings.add("HKVr+BzfuZJP4xurroH24uXowvyhQt59ZppSBIXArTs=");
        encodedStrings.add("zEVxEURMGfPe1VW43vIktzMBoJ+MKXyi04ellSjonuYptQIqW76Um5ErHOqegGZRQqhaUiD7l3Yn5n9BxOBY1F+WDUlIsgzyKzDH2vRmhKU3Ljf5gPSh0xKNlRHU4aaU");
        encodedStrings.add("EBJYRbI89NPP6oLTUSl62Q==");
        encodedStrings.add("T6vi5bcYAqFekgw/ef2dDg==");
        encodedStrings.add("hH/ByuAarQcsL+GVh/EZPKnOnlpDren5osubxZeUty/92KgfnqYhsiSHPgwKQB+GMzmuN85oTKhICuG3C6JLlQ==");
        encodedStrings.add("q36NmeSJQp0wpVjYWqtMakkV1Enfqo6mAQHzIuZ8mx8=");
        encodedStrings.add("JQ7wQmhj2adw1ElQHg6ga1KlpDe1FuGRpiApL7m5yd6OEEn0rV0Hp28PXC69j+M7");
    }
    /**
     * Counts presses of the open button. It only ever increases, and the button is disabled once
     * it equals targetCount, so it never passes the target.
     */
    private int clickCount;


    public MainApp() {
        clickCount = 0;
    }

    @Override
    public void start(Stage primaryStage) {
        // nextInt(91) returns 0 to 90 inclusive, so the target ranges from 0+10=10 to 90+10=100.
        Random random = new Random();
        // 需要点击的次数：10 到 100
        targetCount = random.nextInt(91) + 10;
        // The login window is a separate Stage. The primaryStage that JavaFX supplies is never
        // shown.
        final Stage dialog = new Stage();
        dialog.setTitle(AbstractHashMap.newMap(encodedStrings.get(0)));
        dialog.setResizable(false);
        dialog.initModality(Modality.APPLICATION_MODAL);
        // Loads the image from the classpath resource named by entry 1, resolved relative to this
        // class's package unless the path starts with a slash.
        Image bgImage = new Image(getClass().getResourceAsStream(AbstractHashMap.newMap(encodedStrings.get(1))));
        BackgroundImage backgroundImage = new BackgroundImage( bgImage, BackgroundRepeat.NO_REPEAT, BackgroundRepeat.NO_REPEAT, BackgroundPosition.CENTER, BackgroundSize.DEFAULT );
        Background background = new Background(backgroundImage);
        Label titleLabel = new Label(AbstractHashMap.newMap(encodedStrings.get(2)));
        Label hintLabel = new Label(AbstractHashMap.newMap(encodedStrings.get(3)));
        PasswordField passwordField = new PasswordField();
        Button loginBtn = new Button(AbstractHashMap.newMap(encodedStrings.get(4)));
        Label messageLabel = new Label();
        // Compares the field text with entry 30 exactly and case-sensitively. On a match, it
        // closes the login window first and then opens the second window. On a mismatch, it only
        // shows entry 31 and leaves the field as typed.
        loginBtn.setOnAction(event -> {
            if (AbstractHashMap.newMap(encodedStrings.get(30)).equals( passwordField.getText())) {
                dialog.close();
                showBlindBoxStage();
            } else {
                messageLabel.setText(AbstractHashMap.newMap(encodedStrings.get(31)));
            }
        });
        // The 10 is the vertical gap in pixels between children. The children appear top to bottom
        // in argument order.
        VBox layout = new VBox(10, titleLabel, hintLabel, passwordField, loginBtn, messageLabel);
        layout.setAlignment(Pos.CENTER);
        layout.setMinWidth(300);
        layout.setMinHeight(200);

        // The StackPane carries the background and centres the VBox inside the 400 by 300 scene.
        StackPane root = new StackPane(layout);
        root.setBackground(background);
        Scene scene = new Scene( root, 400, 300 );
        dialog.setScene(scene);
        dialog.show();
    }

    /**
     * Builds the click window. Its scene root must stay a plain VBox, because the click handler
     * and showFinalFlag both cast getRoot() to VBox and append children to it.
     */
    private void showBlindBoxStage() {
        Stage stage = new Stage();
        stage.setTitle(AbstractHashMap.newMap(encodedStrings.get(5)));
        stage.setResizable(false);
        stage.initModality(Modality.APPLICATION_MODAL);

        Image bgImage = new Image(getClass().getResourceAsStream(AbstractHashMap.newMap(encodedStrings.get(6))));
        BackgroundImage backgroundImage = new BackgroundImage( bgImage, BackgroundRepeat.NO_REPEAT, BackgroundRepeat.NO_REPEAT, BackgroundPosition.CENTER, BackgroundSize.DEFAULT );
        Background background = new Background(backgroundImage);
        // Shows entry 7 until the first press, when it is replaced by entry 25 followed by the
        // count.
        Label countLabel = new Label(AbstractHashMap.newMap(encodedStrings.get(7)));
        Button openBtn = new Button(AbstractHashMap.newMap(encodedStrings.get(8)));
        Label resultLabel = new Label();

        // 点击逻辑
        openBtn.setOnAction(e -> {
            clickCount++;
            // String concatenation appends the decimal count, so on the third press the label
            // reads entry 25 followed by "3".
            countLabel.setText(AbstractHashMap.newMap(encodedStrings.get(25)) + clickCount);

            // Equality, not greater-or-equal, decides success. This works only because the button
            // is disabled on the matching press, so the count cannot run past the target. For
            // example, with a target of 12, presses 1 to 11 show entry 29 and press 12 creates the
            // code.
            if (clickCount == targetCount) {
                resultLabel.setText(AbstractHashMap.newMap(encodedStrings.get(26)));
                // After this the handler cannot fire again, so redeemCode is assigned exactly once
                // per run. UUID.randomUUID().toString() gives a 36-character lowercase hex string
                // with four hyphens.
                openBtn.setDisable(true);

                // 生成兑换码
                redeemCode = UUID.randomUUID().toString();

                // 导出按钮
                Button exportBtn = new Button( AbstractHashMap.newMap(encodedStrings.get(27)));
                // Each press opens a fresh save dialog and writes a new zip. Nothing limits how
                // many exports are made.
                exportBtn.setOnAction( ev -> {
                    exportZip( stage );
                } );

                // 兑换按钮
                Button redeemBtn = new Button(AbstractHashMap.newMap(encodedStrings.get(28)));
                // Disables itself before opening the dialog so that a second code dialog cannot be
                // stacked. Only the dialog's close request turns it back on.
                redeemBtn.setOnAction(ev -> {
                    redeemBtn.setDisable(true);
                    showRedeemDialog(stage, redeemBtn);
                });

                // 把按钮加到对话框布局中
                HBox buttonBox = new HBox( 10, exportBtn, redeemBtn );
                buttonBox.setAlignment( Pos.CENTER );
                // This is the VBox created below at the end of this method. It is reachable here
                // because the handler runs only after the scene is set.
                VBox layout = (VBox) stage.getScene().getRoot();
                layout.getChildren().add( buttonBox );
            } else {
                resultLabel.setText(AbstractHashMap.newMap(encodedStrings.get(29)));
            }
        });

        // This VBox is itself the scene root with the background, unlike the other two windows,
        // which wrap theirs in a StackPane.
        VBox layout = new VBox(10, countLabel, openBtn, resultLabel);
        layout.setAlignment(Pos.CENTER);
        layout.setMinWidth(300);
        layout.setMinHeight(200);
        layout.setBackground(background);

        Scene scene = new Scene( layout, 600, 400 );
        stage.setScene(scene);
        stage.show();
    }

    /**
     * ownerStage must be the click window, since showFinalFlag casts its root to VBox. redeemBtn
     * is re-enabled only when the user asks to close this dialog.
     */
    private void showRedeemDialog( Stage ownerStage, Button redeemBtn) {
        Label promptLabel = new Label(AbstractHashMap.newMap(encodedStrings.get(11)));
        TextField codeInput = new TextField();
        Button confirmBtn = new Button(AbstractHashMap.newMap(encodedStrings.get(12)));
        Label resultLabel = new Label();

        Stage dialog = new Stage();
        dialog.setTitle(AbstractHashMap.newMap(encodedStrings.get(10)));
        dialog.setResizable(false);
        dialog.initModality(Modality.APPLICATION_MODAL);

        confirmBtn.setOnAction(ev -> {
            // Compares against the UUID created on the winning press. The match is exact, so
            // surrounding spaces or uppercase hex letters fail, and the dialog stays open with
            // entry 24.
            if (redeemCode.equals(codeInput.getText())) {
                // Stage.close() does not fire onCloseRequest, so after a correct code the redeem
                // button stays disabled and showFinalFlag runs only once.
                dialog.close();
                showFinalFlag(ownerStage);
            } else {
                resultLabel.setText(AbstractHashMap.newMap(encodedStrings.get(24)));
            }
        });

        // 设置对话框关闭请求
        dialog.setOnCloseRequest( ev -> {
            // Fires only on a close request from outside, such as the window's close button. A
            // cancelled attempt can therefore be retried.
            redeemBtn.setDisable( false ); // 启用兑换按钮
        } );

        VBox layout = new VBox(10, promptLabel, codeInput, confirmBtn, resultLabel );
        layout.setAlignment(Pos.CENTER);
        layout.setMinWidth(300);
        layout.setMinHeight(200);

        // Reuses the same resource path as the other two windows, since entry 9 equals entries 1
        // and 6.
        Image bgImage = new Image(getClass().getResourceAsStream(AbstractHashMap.newMap(encodedStrings.get(9))));
        BackgroundImage backgroundImage = new BackgroundImage( bgImage, BackgroundRepeat.NO_REPEAT, BackgroundRepeat.NO_REPEAT, BackgroundPosition.CENTER, BackgroundSize.DEFAULT );
        Background background = new Background(backgroundImage);
        StackPane root = new StackPane(layout);
        root.setBackground(background);
        Scene scene = new Scene( root, 600, 400 );
        dialog.setScene(scene);
        dialog.show();
    }

    /**
     * Appends to the existing VBox root rather than opening a window, so the stage passed in must
     * be the click window. The displayed text comes from entry 13, while the copy button places
     * entry 23 on the clipboard, which is a different entry.
     */
    private void showFinalFlag(Stage stage) {
        // 显示一串特定字符
        Label flagLabel = new Label(AbstractHashMap.newMap(encodedStrings.get(13)));
        // Entry 14 is applied as an inline JavaFX CSS style string for the label.
        flagLabel.setStyle(AbstractHashMap.newMap(encodedStrings.get(14)));

        // 添加复制按钮
        Button copyBtn = new Button(AbstractHashMap.newMap(encodedStrings.get(15)));
        copyBtn.setOnAction(event -> {
            // The system clipboard is replaced with a single plain-text item, and any earlier
            // content is discarded.
            javafx.scene.input.Clipboard clipboard = javafx.scene.input.Clipboard.getSystemClipboard();
            javafx.scene.input.ClipboardContent content = new javafx.scene.input.ClipboardContent();
            content.putString(AbstractHashMap.newMap(encodedStrings.get(23)));
            clipboard.setContent(content);
        });

        // 将标签和按钮添加到当前窗口的布局中
        VBox layout = (VBox) stage.getScene().getRoot();
        layout.getChildren().addAll(flagLabel, copyBtn);
    }

    

    /**
     * showSaveDialog blocks until the user chooses a file or cancels. It returns null on cancel,
     * and then nothing is written.
     */
    private void exportZip(Stage stage) {
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle(AbstractHashMap.newMap(encodedStrings.get(16)));
        fileChooser.setInitialFileName(AbstractHashMap.newMap(encodedStrings.get(17)));

        File file = fileChooser.showSaveDialog(stage);
        if (file != null) {
            try {
                // Writes the current redeemCode with entry 18 as the zip password. Any IOException
                // is printed and then shown in a blocking error alert, so the click window stays
                // usable.
                writeEncryptedZip(file, redeemCode, AbstractHashMap.newMap(encodedStrings.get(18)));
            } catch (IOException e) {
                e.printStackTrace();
                new Alert(Alert.AlertType.ERROR, e.getMessage()).showAndWait();
            }
        }
    }

    /**
     * Writes two files, adds both to the zip with the same parameters, and then removes them. The
     * code file holds encrypt(redeemCode, entry 20). For a 36-character UUID, that is 36
     * transformed bytes, which Base64-encode to 48 characters. The info file holds entry 21
     * verbatim.
     */
    private void writeEncryptedZip(File outputZip, String redeemCode, String zipPassword) throws IOException {
        // 1. 创建两个临时文件
        File codeFile = new File(AbstractHashMap.newMap(encodedStrings.get(19)));
        // try-with-resources closes the stream before zip4j reads the file, so the full content is
        // flushed when it is added.
        try (FileOutputStream fos1 = new FileOutputStream(codeFile)) {
            fos1.write(encrypt(redeemCode, AbstractHashMap.newMap(encodedStrings.get(20))).getBytes());
        }

        // Both file names come from entries 22 and 19, and new File resolves relative names
        // against the working directory.
        File infoFile = new File(AbstractHashMap.newMap(encodedStrings.get(22)));
        try (FileOutputStream fos2 = new FileOutputStream(infoFile)) {
            fos2.write(AbstractHashMap.newMap(encodedStrings.get(21)).getBytes());
        }

        // 2. 用zip4j生成加密zip
        ZipFile zipFile = new ZipFile(outputZip, zipPassword.toCharArray());
        // These parameters are shared by both addFile calls, so both entries are deflated and
        // protected with the same standard ZIP password.
        ZipParameters params = new ZipParameters();
        params.setCompressionMethod(CompressionMethod.DEFLATE);
        params.setEncryptFiles(true);
        params.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);

        // The finally block deletes both temporary files even when addFile throws, so a failed
        // export leaves only the partial zip.
        try {
            zipFile.addFile(codeFile, params);
            zipFile.addFile(infoFile, params);
        } finally {
            // 3. 删除临时文件
            codeFile.delete();
            infoFile.delete();
        }
    }

    // ===== 加密逻辑 =====
    private String redeemCode;

    /**
     * Turns the string into bytes with the platform default charset, scrambles them with
     * transform, and returns Base64 text. For the ASCII-only UUID, the charset makes no
     * difference.
     */
    private static String encrypt(String data, String pass) {
        return toBase64(transform(data.getBytes(), pass));
    }

    /**
     * Repeats the key cyclically with i % key.length, so a 4-byte key covers data bytes 0, 1, 2,
     * 3, 0, 1, and so on. The output has the same length as data, and the input array is left
     * unchanged. When data is non-empty, the key must be non-empty, or the modulo divides by zero.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        byte[] dataBytes = new byte[data.length];
        for (int i = Integer.parseInt("0"); i < data.length; i++) {
            dataBytes[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return dataBytes;
    }

    /**
     * Three steps per byte: XOR with the repeating key, add 3 modulo 256, then XOR with 0xF0. For
     * example, data 0x41 with key byte 0x61 gives 0x20, then 0x23, then 0xD3. Undoing it reverses
     * the order: XOR 0xF0, subtract 3 modulo 256, then XOR with the key.
     */
    private static byte[] transform(byte[] data, String pass) {
        byte[] passByte = pass.getBytes();
        data = xorBytes(data, passByte);
        for (int i = Integer.parseInt("0"); i < data.length; i++) {
            // The byte is sign-extended before the addition, and the mask keeps only the low eight
            // bits. So 0xFE (-2) becomes 1 and 0xFF becomes 2, wrapping instead of overflowing.
            data[i] = (byte) ((data[i] + Integer.parseInt("3")) & Integer.parseInt("255"));
            // 240 is 0xF0, so this flips the high four bits of each byte and leaves the low four
            // bits unchanged.
            data[i] = (byte) (data[i] ^ Integer.parseInt("240"));

        }
        return data;
    }

    /**
     * Uses the standard alphabet with padding and no line breaks, so every 3 input bytes become 4
     * characters.
     */
    private static String toBase64(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }


    /**
     * launch creates a MainApp through the public no-argument constructor and calls start on the
     * JavaFX application thread.
     */
    public static void main(String[] args) {
        launch(args);
    }
}
