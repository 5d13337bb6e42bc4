#!/bin/bash
# Run by Maven (generate-sources). Unpacks the AARs that copy-dependencies put in target/aar: their
# classes go into target/classes (Maven puts no AAR on a class path), their res/ to Debian's aapt2.
# Compiles and links the libraries' and the app's resources, and the app's assets, into target/resources.ap_, writes the
# libraries' R classes, and tells Robolectric where the manifest, resources and assets are.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar-unpacked $T/res-zips $T/generated-sources/r
mkdir -p $T/aar-unpacked $T/res-zips $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
links=()
for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar-unpacked/$name
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes; fi
    done
    if [ -d "$dir/res" ]; then
        aapt2 compile --dir "$dir/res" -o "$T/res-zips/$name.zip"
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        links+=(--extra-packages "$package" -R "$T/res-zips/$name.zip")
    fi
done
aapt2 compile --dir src/main/res -o $T/res-zips/app.zip
aapt2 link --auto-add-overlay -I $T/android-all-14.jar --manifest src/main/AndroidManifest.xml \
    -A src/main/assets -o $T/resources.ap_ --java $T/generated-sources/r --custom-package throwaway.r \
    "${links[@]}" -R $T/res-zips/app.zip
# The app's own R is the hand-written one in src/main/java.
rm -rf $T/generated-sources/r/throwaway
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor
PROPS
