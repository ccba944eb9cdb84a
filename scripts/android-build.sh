#!/usr/bin/env bash
# Android steps that Maven has no plugin for (run by exec-maven-plugin in generate-sources):
# unpacks the AARs that maven-dependency-plugin listed, puts their jars on the class paths,
# runs Debian's aapt over the app's and the AARs' resources to make R (and ButterKnife's R2),
# and tells Robolectric where the manifest and the resource package are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGES="com.health.health com.health.home com.health.login com.health.mine com.health.news com.health.shop com.pridenia.ui com.luck.picture.lib"
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r $T/r-new

split() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
main_aars=$(split $T/aar-main.txt)
all_aars=$(split $T/aar-all.txt)

unpack() { # aar, classes dir
    local rel=${1#*/repository/}
    local dir=$T/aar/$(dirname "$rel" | tr / .)   # group.artifact.version: artifact names repeat
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -qo "$1" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*.MF' 'META-INF/*.SF' 'META-INF/*.RSA' -d "$2"
        done
        touch "$dir/.done"
    fi
    echo "$dir"
}

res_args=(-S src/main/res)
[ -d src/main/assets ] && res_args+=(-A src/main/assets)
extra=$APP_PACKAGES
for aar in $all_aars; do
    if grep -qxF "$aar" <<< "$main_aars"; then dir=$(unpack "$aar" $T/classes); else dir=$(unpack "$aar" $T/test-classes); continue; fi
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        extra="$extra $pkg"
    fi
done

if [ ! -f $T/resources.ap_ ] || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml $T/aar-all.txt -newer $T/resources.ap_ 2>/dev/null | head -1)" ]; then
    rm -rf $T/r-new && mkdir -p $T/r-new
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" -I $FRAMEWORK \
        --extra-packages "$(echo $extra | tr ' ' ':')" -J $T/r-new -F $T/resources.ap_
    for pkg in $APP_PACKAGES; do
        d=$T/r-new/${pkg//.//}
        [ -f "$d/R.java" ] && sed -e 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
    done
    # copy only what changed, so that javac does not recompile everything each build
    (cd $T/r-new && find . -name '*.java') | while read -r f; do
        if ! cmp -s "$T/r-new/$f" "$T/generated-sources/r/$f"; then
            mkdir -p "$(dirname "$T/generated-sources/r/$f")"; cp "$T/r-new/$f" "$T/generated-sources/r/$f"
        fi
    done
fi

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.health.app
PROPS
